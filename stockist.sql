CREATE TABLE stockist (
	stockist_id VARCHAR(20) NOT NULL PRIMARY KEY,
	types VARCHAR(10),
	ic VARCHAR(20),
	password VARCHAR(60),
	email VARCHAR(100),
	country_code VARCHAR(5)
);
