insert into Person (id, name) values (1, 'Ada');
insert into Person (id, name) values (2, 'Alan');
insert into Person (id, name) values (3, 'Grace');
